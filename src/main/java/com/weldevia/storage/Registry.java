package com.weldevia.storage;

import android.app.Activity;
import android.content.Context;

import com.weldevia.crypto.Crypto;
import com.weldevia.debug.Debug;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Set;

/**
 * This class is used to store the settings of the user
 */
public final class Registry
{
  /**
   * Debug output tag for this class.
   */
  private static final Debug debug = Debug.getInstance(Registry.class.getSimpleName());

  private static final String FILE_NAME = "registry";
  /**
   * The encrypted file starts with these bytes. checkVersion compares all HEADER.length (32) bytes
   * with READED_HEADER, so both arrays must stay the same length. Changing any byte makes existing
   * files load through the plain-text path, which then rewrites them.
   */
  private static final byte[] HEADER = { 'N', 'e', 'W', '1', '3', 'B', 'e', 'g', 'v', 'e', 'r', ':',
                                '0', '0', '0', '1',
                                '0', '0', '0', '0',
                                '0', '0', '0', '0',
                                '0', '0', '0', '0',
                                '0', '0', '0', '0' };
  /**
   * This buffer is static and holds the header of the last file read by deserializeCrypted.
   * checkVersion and dumpFileToLog use it, not the file currently open.
   */
  private static byte[] READED_HEADER = { '0', '0', '0', '0',
                                          '0', '0', '0', '0',
                                          '0', '0', '0', '0',
                                          '0', '0', '0', '0',
                                          '0', '0', '0', '0',
                                          '0', '0', '0', '0',
                                          '0', '0', '0', '0',
                                          '0', '0', '0', '0' };
  /**
   * Chooses the on-disk format for both saving and loading.
   */
  private static final boolean CRYPTED = true;

  private Activity activity = null;
  private Crypto crypto = null;

  private HashMap<String, String> registryMap = new HashMap<String, String>(32); // key + its values
  /**
   * Set only when setValue changes a value. Cleared only after a successful write.
   */
  private boolean dirty = false;

  /**
   * Restore the registry from the flash disk
   *
   * @param The activicy that contains the registry
   * @param The crypto engine
   * @return The registry object
   */
  public static Registry openRegistry(Activity activity, Crypto crypto)
  {
    HashMap<String, String> registryMap = new HashMap<String, String>(32); // key + its values

    // Every load error is swallowed. A missing file gives an empty map, and a broken entry is left
    // out of it.
    deserializeRegistry(activity, crypto, registryMap);
    Registry rv = new Registry(activity, crypto, registryMap);     // create the registry and insert loaded values

    return rv;
  }

  // ###########################################################################

  /**
   * Set the given value to the given key
   *
   * @param key The key
   * @param value The value
   */
  public void setValue(String key, String value)
  {
    // check if changes are done
    String localValue = registryMap.get(key);
    // A new key or a changed value marks the registry dirty. Setting an equal value leaves it
    // clean, so commit skips the write.
    if ( (localValue == null) || (localValue.compareTo(value) != 0) )
    {
      dirty = true;             // mark registry as dirty
      registryMap.put(key, value);
    }
  }

  /**
   * Get the value for a given key
   */
  public String getValue(String key)
  {
    return registryMap.get(key);
  }

  /**
   * Force save if data are changed
   */
  public void commit()
  {
    // Writes the whole map, not only changed keys. If the write fails, dirty stays true so the
    // next commit tries again.
    if (dirty)
    {
      boolean rv = serializeRegistry(activity, crypto, registryMap);
      if (rv)
        dirty = false;
    }
  }

  /**
   * Dump the cache from memory
   */
  public void dumpToLog()
  {
    StringBuffer strBuffer = new StringBuffer(1024);

    Set<String> keys = registryMap.keySet();
    for (String key : keys)
    {
      String value = registryMap.get(key);
      strBuffer.append(key + "=" + value + "\n");
    }

    if (debug.isDbgT())
    {
      debug.dbgT("### REGISTRY DUMP ##############################################\n"
                 + strBuffer);
      debug.dbgT("################################################################\n");
    }
  }

  /**
   * Dump the cache from FILE
   */
  public void dumpFileToLog()
  {
    try
    {
      // The version comes from the header loaded at open time. In the encrypted format (version
      // 1), each 32-byte chunk is put on its own line.
      int version = checkVersion();

      FileInputStream fin = activity.openFileInput(FILE_NAME);
      DataInputStream reader = new DataInputStream(new BufferedInputStream(fin));
      if (reader != null)
      {
        byte[] data = new byte[32];
        int length;
        StringBuffer strBuffer = new StringBuffer(1024);
        while ((length = reader.read(data)) > 0)
        {
          strBuffer.append(new String(data, 0, length));
          if (version != -1)
            strBuffer.append("\n");
        }
        reader.close();

        if (debug.isDbgT())
        {
          debug.dbgT("### REGISTRY FILE DUMP #########################################\n"
                     + strBuffer);
          debug.dbgT("################################################################\n");
        }
      }
    }
    catch (Exception e)
    {
    }
  }

  // ###########################################################################

  /**
   * Save the registry to the flash disk
   *
   * @param The activicy that contains the registry
   * @param The crypto engine
   * @param The registry map
   */
  private static boolean serializeRegistry(Activity activity,
                                           Crypto crypto,
                                           HashMap<String, String> registryMap)
  {
    return (CRYPTED) ? serializeCrypted(activity, crypto, registryMap)
                     : serializeClean(activity, registryMap);
  }

  /**
   * Load the registry from the flash disk
   *
   * @param The activicy that contains the registry
   * @param The crypto engine
   * @param The registry map
   */
  private static void deserializeRegistry(Activity activity,
                                          Crypto crypto,
                                          HashMap<String, String> registryMap)
  {
    if (CRYPTED)
      deserializeCrypted(activity, crypto, registryMap);
    else
      deserializeClean(activity, registryMap);
  }

  // ###########################################################################

  /**
   * Save the registry to the flash disk
   *
   * @param The activicy that contains the registry
   * @param The registry map
   */
  private static boolean serializeClean(Activity activity,
                                        HashMap<String, String> registryMap)
  {
    boolean rv = false;

    try
    {
      // MODE_PRIVATE replaces the whole file. Entries are written in HashMap order, so line order
      // is not stable between saves.
      FileOutputStream fos = activity.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));
      if (writer != null)
      {
        Set<String> keys = registryMap.keySet();
        for (String key : keys)
        {
          String value = registryMap.get(key);
          // parseString splits at the first '='. Keys must not contain '=' or a newline. Values
          // may contain '=' but not a newline.
          writer.write(key + "=" + value + "\n");
        }

        writer.close();
        rv = true;
      }
    }
    catch (IOException e)
    {
    }

    return rv;
  }

  /**
   * Load the registry from the flash disk
   *
   * @param The activicy that contains the registry
   * @param The registry map
   */
  private static void deserializeClean(Activity activity,
                                       HashMap<String, String> registryMap)
  {
    try
    {
      FileInputStream fin = activity.openFileInput(FILE_NAME);
      BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
      if (reader != null)
      {
        String line = reader.readLine();
        while (line != null)
        {
          // A line without '=' throws inside parseString. The catch below ends the load and keeps
          // the entries parsed so far.
          parseString(line, registryMap);
          line = reader.readLine();
        }

        reader.close();
      }
    }
    catch (Exception e)
    {
    }
  }

  // ###########################################################################

  /**
   * Save the registry to the flash disk
   *
   * @param The activicy that contains the registry
   * @param The crypto engine
   * @param The registry map
   */
  private static boolean serializeCrypted(Activity activity,
                                          Crypto crypto,
                                          HashMap<String, String> registryMap)
  {
    boolean rv = false;

    try
    {
      FileOutputStream fos = activity.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
      DataOutputStream writer = new DataOutputStream(new BufferedOutputStream(fos));
      if (writer != null)
      {
        // Layout: HEADER, then for each entry a 4-byte big-endian length followed by that many
        // encrypted bytes of "key=value\n". getBytes uses the platform default charset.
        writer.write(HEADER);

        Set<String> keys = registryMap.keySet();
        for (String key : keys)
        {
          String value = registryMap.get(key);
          String data = key + "=" + value + "\n";
  
          byte[] encryptedData = crypto.encrypt(data.getBytes());
          writer.writeInt(encryptedData.length);
          writer.write(encryptedData);
        }

        writer.close();
        rv = true;
      }
    }
    catch (IOException e)
    {
    }

    return rv;
  }

  /**
   * Load the registry from the flash disk
   *
   * @param The activicy that contains the registry
   * @param The crypto engine
   * @param The registry map
   */
  private static void deserializeCrypted(Activity activity,
                                         Crypto crypto,
                                         HashMap<String, String> registryMap)
  {
    try
    {
      FileInputStream fin = activity.openFileInput(FILE_NAME);
      DataInputStream reader = new DataInputStream(new BufferedInputStream(fin));
      if (reader != null)
      {
        // If the file is shorter than 32 bytes, the rest of the static buffer keeps its earlier
        // contents.
        reader.read(READED_HEADER);

        int version = checkVersion();
        if (version != -1)
        {                     // newest version
          int blockSize;
          // End of file shows up as an EOFException from readInt, which ends the loop. A length of
          // zero or less also ends it.
          try
          {
            while ((blockSize = reader.readInt()) > 0)
            {
              byte[] data = new byte[blockSize];
              reader.read(data);
              // A block that fails to decrypt or parse is skipped, so the entries after it still
              // load.
              try
              {
                data = crypto.decrypt(data);
                // The decrypted text still ends in "\n". parseString removes it.
                parseString(new String(data), registryMap);
              }
              catch (Exception e)
              {
              }
            }
          }
          catch (EOFException e)
          {
          }

          reader.close();
        }
        else
        {                     // file to old or not crypted
          // A header mismatch means a plain key=value file. It is read as text and then rewritten
          // in the encrypted format, so the next load takes the path above.
          reader.close();

          deserializeClean(activity, registryMap);
          serializeCrypted(activity, crypto, registryMap);
        }
      }
    }
    catch (Exception e)
    {
    }
  }

  // ###########################################################################

  /**
   * Parse the line of key=value
   */
  private static void parseString(String line, HashMap<String, String> registryMap)
  {
    // Only the newline that ends the line is removed, so spaces in a value stay. Example: "a=b=c\n"
    // gives key "a" and value "b=c". An empty line has no '=', so substring(0, -1) throws.
    String s = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
    int indexOfSeparator = s.indexOf('=');
    String key = s.substring(0, indexOfSeparator);
    String value = s.substring(indexOfSeparator + 1);
    registryMap.put(key, value);
  }

  /**
   * The the version of the readed file
   */
  private static int checkVersion()
  {
    // Returns 1 when the stored header matches exactly, otherwise -1.
    int rv = 1;

    for (int i = 0; i < HEADER.length; i++)
    {
      if (READED_HEADER[i] != HEADER[i])
      {
        rv = -1;
        break;
      }
    }

    return rv;
  }

  // ###########################################################################

  /**
   * The private registry constructor
   */
  private Registry(Activity activity, Crypto crypto, HashMap<String, String> registryMap)
  {
    this.activity = activity;
    this.crypto = crypto;
    // The loaded map is used as is, not copied.
    this.registryMap = registryMap;
  }
}
