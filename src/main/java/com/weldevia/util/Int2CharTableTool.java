package com.weldevia.util;

import com.weldevia.debug.Debug;

/**
 * This class is used to convert int to char table
 */
public class Int2CharTableTool
{
  private static final Debug debug = Debug.getInstance(Int2CharTableTool.class.getSimpleName());
  
  /**
   * The types of filling the gaps with char
   */
  public static enum Fill
  {
    NONE, ZEROS, SPACES;
  }

  // ################################################################

  /**
   * Convert int number into char table (without redundant signs)
   */
  public static int convert(int orginalNumber, char[] table)
  {
    // Uses the whole table as the output width.
    return convert(orginalNumber, table, table.length, Fill.NONE);
  }

  public static int convert(int orginalNumber, char[] table, Fill fill)
  {
    return convert(orginalNumber, table, table.length, fill);
  }

  /**
   * Convert int number into char table
   *
   * @param orginalNumber a number you want to convert
   * @param table char table you want to pass the number into
   * @param length a maximum number of digest that will be generated
   *
   * @return real the number of digits stored
   */
  public static int convert(int originalNumber, char[] table, int length, Fill fill)
  {
    // Digits are written right-aligned inside the first `length` chars. Only `length` digits fit,
    // so 12345 into 3 chars gives "345".
    if (debug.isDbgAssert()) debug.doAssert(length <= table.length);

    int number_of_signs = 0;
    int number = originalNumber;

    if (number < 0)
      number = -number;

    int idx = 0;
    int reminder;
    do
    {
      reminder = number % 10;
      number = number / 10;
      table[length-idx-1] = (char) ( reminder + '0' );
      ++idx; ++number_of_signs;

    } while( (number != 0) && (idx < length) );

    // A minus sign is written only when at least one char is left after the digits.
    int left = length - number_of_signs;
    if (left > 0)
    {
      if (fill == Fill.NONE)
      {
        // Example: -42 into 5 chars writes "42" at the end, then '-' before it, then shifts left.
        // The result is "-42" at the start, and the method returns 3.
        if (originalNumber < 0)
        {
          table[length-idx-1] = '-';
          ++idx; ++number_of_signs; --left;
        }
        if (left > 0)
          for (int i = 0; i < number_of_signs; ++i)
          {
            table[i] = table[left+i];
          }
      }
      else
      {
        // Example: -42 into 5 chars gives "-0042" with ZEROS and "  -42" with SPACES. Both return
        // the full length.
        char pattern = '0';
        if (fill == Fill.SPACES)
          pattern = ' ';

        for (int i = 0; i < left; ++i)
        {
          table[i] = pattern;
        }

        if (originalNumber < 0)
        {
          if (fill == Fill.ZEROS)
            table[0] = '-';
          else
            table[length-number_of_signs-1] = '-';
        }
        number_of_signs = length;
      }
    }

    return number_of_signs;
  }
}
