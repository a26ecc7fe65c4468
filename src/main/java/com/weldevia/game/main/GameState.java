package com.weldevia.game.main;

import android.app.Activity;
import android.view.View;

import com.weldevia.media.SoundManager;

/**
 * Base for one screen of the game. It takes its managers from Game and may hold one root view. It
 * wires buttons so that a click plays the style's sound before acting.
 */
public class GameState implements GameStateMessage {

	protected Game game = null;
	
	protected Activity activity = null;
	
	protected StyleManager styleManager = null;

	protected SoundManager soundManager = null;

	protected View view = null;

	/**
	 * Shared by every stage and back button of this state. The first such click sets it, and all
	 * later ones are ignored until start() or resume() clears it, so a double tap cannot switch
	 * state twice.
	 */
	private boolean onClickToNextStageHandled = false;
	
	/**
	 * Default click sound, read once in the constructor. Later changes in StyleManager are not
	 * seen here.
	 */
	private String buttonClickSound = null;

	/**
	 * Konstruktor.
	 * Wywołuje konstruktor z identyfikatorem widoku -1, czyli bez głównego widoku.
	 * @param game referencja do menadżera wywołującego
	 */
	public GameState(Game game) {
		this(game, -1);
	}

	/**
	 * Konstruktor.
	 * @param game referencja do menadżera wywołującego
	 * @param mainGameStateViewId identyfikator layoutu głównego widoku lub -1
	 */
	public GameState(Game game, int mainGameStateViewId) {
		this.game = game;
		// The managers are read from game here, so game must already provide them when a state is
		// built.
		activity = game.getActivity();
		soundManager = game.getSoundManager();
		styleManager = game.getStyleManager();
		if (mainGameStateViewId != -1) {
			// Inflated with no parent. stop() removes this view from the game, but nothing in this
			// class adds it.
			view = activity.getLayoutInflater().inflate(mainGameStateViewId, null);
		}
		buttonClickSound = styleManager.getButtonClickSound();
	}

	/**
	 * Start, czyli przejście do stanu.
	 * @param game referencja do menadżera wywołującego
	 * @param fromState nazwa stanu, z którego proces nastąpił
	 * @param args tablica argumentów
	 */
	@Override
	public void start(Game game, String fromState, Object[] args) {
		// Re-arms the stage and back buttons each time the state is entered.
		onClickToNextStageHandled = false;
	}

	/**
	 * Stop, czyli przejście ze stanu.
	 * @param game referencja do menadżera wywołującego
	 * @param toState nazwa stanu, do którego proces nastąpił
	 */
	@Override
	public void stop(Game game, String toState) {
		// With -1 passed to the constructor, view is null and nothing is removed.
		if (view != null) {
			game.removeContentView(view);
		}
	}

	/**
	 * Wznowienie.
	 * @param game referencja do menadżera wywołującego
	 */
	@Override
	public void resume(Game game) {
		// Same re-arm as start(), for returning to this state.
		onClickToNextStageHandled = false;
	}

	/**
	 * Ta metoda wywoływana jest gdy naciśnięty przycisk wstecz.
	 * Odtwarza domyślny dźwięk kliknięcia przycisku.
	 * @param game referencja do menadżera wywołującego
	 * @return zwraca zawsze false
	 */
	@Override
	public boolean handleBackButton(Game game) {
		if (buttonClickSound != null) {
			soundManager.playSound(buttonClickSound);
		}
		// False tells the caller the event was not handled here, so its own back handling still
		// runs. The sound plays either way.
		return false;
	}

	/**
	 * Służy do sprawdzenia czy wyświetlony jest aktualnie dany stan gry.
	 * @param game game referencja do menadżera wywołującego
	 * @return zwraca true, jeśli bieżący stan gry jest tym obiektem, false w przeciwnym przypadku.
	 */
	public boolean checkGameState(Game game) {
		// Identity comparison: another instance of the same class does not count.
		return game.getCurrentGameState() == this;
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza domyślny dźwięk przycisku.
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param clickListener klasa nasłuchująca którą wywołuje zdarzenie kliknięcia
	 */
	public void setupButton(View button,
							View.OnClickListener clickListener) {
		setupButton(null, button, clickListener);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza dźwięk przypisany do podanego stylu.
	 * @param style nazwa stylu przycisku
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param clickListener klasa nasłuchująca którą wywołuje zdarzenie kliknięcia
	 */
	public void setupButton(final String style,
							View button,
							View.OnClickListener clickListener) {
		// The sound name is resolved once, at setup, not on each click.
		final String clickSound = getClickSound(style);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickSound != null) {
					soundManager.playSound(clickSound);
				}
				// This plain button ignores onClickToNextStageHandled and fires on every click.
				clickListener.onClick(v);
			}
		});
		// The animation uses the same style as the sound; null means the default style.
		styleManager.setupButtonAnimation(style, button);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza domyślny dźwięk przycisku.
	 * Obsługiwane jest tylko pierwsze kliknięcie do czasu startu lub wznowienia stanu.
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param clickListener klasa nasłuchująca którą wywołuje zdarzenie kliknięcia
	 */
	public void setupStageButton(View button,
								 View.OnClickListener clickListener) {
		setupStageButton(null, button, clickListener);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza dźwięk przypisany do podanego stylu.
	 * Obsługiwane jest tylko pierwsze kliknięcie do czasu startu lub wznowienia stanu.
	 * @param style nazwa stylu przycisku
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param clickListener klasa nasłuchująca którą wywołuje zdarzenie kliknięcia
	 */
	public void setupStageButton(String style,
								 View button,
								 final View.OnClickListener clickListener) {
		final String clickSound = getClickSound(style);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickToNextStageHandled == false) {
					if (clickSound != null) {
						soundManager.playSound(clickSound);
					}
					clickListener.onClick(v);
				}
				// The flag is set even for ignored clicks. Only start() or resume() clears it.
				onClickToNextStageHandled = true;
			}
		});
		styleManager.setupButtonAnimation(style, button);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza domyślny dźwięk przycisku i przełącza grę do podanego stanu.
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param nextState nazwa stanu do jakiego należy przejść
	 * @param clearStack false = nie czyść stosu
	 * @param args tablica argumentów do przekazania
	 */
	public void setupStageButton(View button,
								 String nextState,
								 boolean clearStack,
								 Object ... args) {
		setupStageButton(null, button, nextState, clearStack, args);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza dźwięk przypisany do podanego stylu i przełącza grę do podanego stanu.
	 * @param style nazwa stylu przycisku
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param nextState nazwa stanu do jakiego należy przejść
	 * @param clearStack false = nie czyść stosu
	 * @param args tablica argumentów do przekazania
	 */
	public void setupStageButton(String style,
								 View button,
								 final String nextState,
								 final boolean clearStack,
								 final Object ... args) {
		final String clickSound = getClickSound(style);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickToNextStageHandled == false) {
					if (clickSound != null) {
						soundManager.playSound(clickSound);
					}
					// args are fixed when the button is set up. Use the ArgsGetter overload for
					// values known only at click time.
					game.setState(nextState, clearStack, args);
				}
				onClickToNextStageHandled = true;
			}
		});
		styleManager.setupButtonAnimation(style, button);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza domyślny dźwięk przycisku i przełącza grę do podanego stanu.
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param nextState nazwa stanu do jakiego należy przejść
	 * @param clearStack false = nie czyść stosu
	 * @param argsGetter interfejs pobierania argumentów
	 */
	public void setupStageButton(View button,
								 String nextState,
								 boolean clearStack,
								 ArgsGetter argsGetter) {
		setupStageButton(null, button, nextState, clearStack, argsGetter);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza dźwięk przypisany do podanego stylu i przełącza grę do podanego stanu.
	 * @param style nazwa stylu przycisku
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 * @param nextState nazwa stanu do jakiego należy przejść
	 * @param clearStack false = nie czyść stosu
	 * @param argsGetter interfejs pobierania argumentów
	 */
	public void setupStageButton(String style,
								 View button,
								 final String nextState,
								 final boolean clearStack,
								 final ArgsGetter argsGetter) {
		final String clickSound = getClickSound(style);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickToNextStageHandled == false) {
					if (clickSound != null) {
						soundManager.playSound(clickSound);
					}
					// getArgs() runs at click time, and only for the first accepted click.
					game.setState(nextState, clearStack, argsGetter.getArgs());
				}
				onClickToNextStageHandled = true;
			}
		});
		styleManager.setupButtonAnimation(style, button);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza domyślny dźwięk przycisku i wraca do poprzedniego stanu.
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 */
	public void setupBackButton(View button) {
		setupBackButton(null, button);
	}

	/**
	 * Metoda powoduje zarejestrowanie OnClickListener i podstawowej animacji dla danego widoku.
	 * Kliknięcie odtwarza dźwięk przypisany do podanego stylu i wraca do poprzedniego stanu.
	 * @param style nazwa stylu przycisku
	 * @param button referencja do obiektu widoku, do którego dodawany jest OnClickListener
	 */
	public void setupBackButton(final String style, View button) {
		final String clickSound = getClickSound(style);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickToNextStageHandled == false) {
					if (clickSound != null) {
						soundManager.playSound(clickSound);
					}
					// Guarded by the same flag as the stage buttons, so going back and going
					// forward cannot both fire.
					game.backToPreviousState();
				}
				onClickToNextStageHandled = true;
			}
		});
		styleManager.setupButtonAnimation(style, button);
	}

	/**
	 * Metoda usuwa OnClickListener i OnTouchListener z podanego widoku.
	 * @param button referencja do obiektu widoku, z którego usuwane są listenery
	 */
	public void clearButtonSetup(View button) {
		// Detaches both listeners. The handled flag is not reset.
		button.setOnClickListener(null);
		button.setOnTouchListener(null);
	}

	/**
	 * Zwraca nazwę dźwięku do odpowiedzi na wciśnięcie przycisku o podanym stylu.
	 * @param buttonStyle nazwa stylu przycisku
	 * @return zwraca nazwę dźwięku lub null
	 */
	private String getClickSound(String buttonStyle) {
		// A null style uses the default sound cached in the constructor. A null result means the
		// click plays nothing.
		return buttonStyle == null ? buttonClickSound : styleManager.getButtonClickSound(buttonStyle);
	}

	/**
	 * Interfejs pobierający argumenty w chwili kliknięcia.
	 */
	public interface ArgsGetter {

		/**
		 * Called inside the click handler, after the sound and before setState.
		 */
		Object[] getArgs();
	}
}
