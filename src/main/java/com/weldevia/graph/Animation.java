package com.weldevia.graph;

import com.weldevia.debug.Debug;
import com.weldevia.game.Processable;

import java.util.ArrayList;
import java.util.Random;

/**
 * Klasa animacji.
 * Animacja to sekwencja modeli, z których każdy wyświetlany jest przez zadany czas.
 */
public final class Animation extends Model implements Processable {

	private static final Debug debug = Debug.getInstance("Animation");

	/**
	 * models and times are indexed together, so models must hold at least times.length entries.
	 */
	private ArrayList<Model> models = null;
	/**
	 * Czas klatek.
	 */
	private long[] times = null;
	/**
	 * Indeks modelu ustawianego po zatrzymaniu animacji.
	 * Wartość -1 oznacza, że model nie jest zmieniany.
	 */
	private int idxOfModelOnStop = -1;

	/**
	 * Null until reset(), stop() with an end index, drawAnimationModel() or the first frame
	 * change. render() draws nothing while it is null.
	 */
	private Model modelToRender = null;

	private int idxOfModelToRender = 0;
	private long localTime = 0;
	private boolean started = false;
	private Random localRandom = new Random();

	/**
	 * Konstruktor jak w klasie bazowej.
	 * @param models tablica modeli do wyrenderowania
	 * @param times tablica czasów wyświetlania poszczególnych modeli
	 */
	public Animation(ArrayList<Model> models, long[] times, int idxOfModelOnStop, float[] offset,
					 float[] centerOfGravity, float[] cuboidClip) {
		super(null, null, null, null, offset, centerOfGravity, cuboidClip);
		this.models = models;
		this.times = times;
		this.idxOfModelOnStop = idxOfModelOnStop;
	}

	/**
	 * Renderuje animację.
	 * @param rd dane renderowania
	 */
	@Override
	public void render(RenderingData rd) {
		if (modelToRender != null) modelToRender.render(rd);
	}

	@Override
	public void process(int timeMs) {
		if (started == true) {
			localTime += timeMs;
			// A frame stays until its time is exceeded. At most one frame advances per call, and
			// leftover time carries over. With times {100,100}, localTime 90 plus 50 gives 140,
			// moves to frame 1 and leaves 40.
			if (localTime > times[idxOfModelToRender]) {
				localTime -= times[idxOfModelToRender];
				idxOfModelToRender++;
				if (idxOfModelToRender >= times.length) idxOfModelToRender = 0;
				modelToRender = models.get(idxOfModelToRender);
			}
			if (debug.isDbgV(1)) {
				debug.dbgV(1, "processAnimation: time=" + localTime + ", modelToRender=" + modelToRender);
			}
		}
	}

	public void start() {
		started = true;
	}

	/**
	 * Zatrzymuje przetwarzanie animacji.
	 * Jeśli podano indeks modelu końcowego, ustawiany jest ten model.
	 */
	public void stop() {
		started = false;
		// -1 keeps whichever model was showing.
		if (idxOfModelOnStop != -1) {
			idxOfModelToRender = idxOfModelOnStop;
			modelToRender = models.get(idxOfModelToRender);
		}
	}

	/**
	 * Resetuje animację czyli zaczyna jej procedowanie na pierwszym modelu.
	 */
	public void reset() {
		idxOfModelToRender = 0;
		modelToRender = models.get(idxOfModelToRender);
		localTime = 0;
	}

	/**
	 * Wybiera losowy model animacji do renderowania.
	 */
	public void drawAnimationModel() {
		int modelCount = models.size();
		// Changes neither localTime nor started, so a running animation continues from the drawn
		// index.
		idxOfModelToRender = localRandom.nextInt(modelCount);
		modelToRender = models.get(idxOfModelToRender);
	}
}
