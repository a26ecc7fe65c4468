package com.weldevia.game.main;

/**
 * Interfejs wiadomości o stanie gry.
 */
public interface GameStateMessage {
	
	/**
	 * Start interface.
	 * @param game referencja do menadżera wywołującego
	 * @param fromState nazwa stanu, z którego proces nastąpił
	 * @param args tablica argumentów
	 */
	void start(Game game, String fromState, Object[] args);
	
	/**
	 * Stop interface.
	 * @param game referencja do menadżera wywołującego
	 * @param toState nazwa stanu, do którego proces nastąpił
	 */
	void stop(Game game, String toState);

	/**
	 * Resume interface.
	 * @param game referencja do menadżera wywołującego
	 */
	void resume(Game game);

	/**
	 * Ta metoda wywoływana jest gdy naciśnięty przycisk wstecz.
	 * @param game referencja do menadżera wywołującego
	 * @return true, jeśli zdarzenie zostało obsłużone w tym obiekcie, false w przeciwnym przypadku
	 */
	boolean handleBackButton(Game game);
}
