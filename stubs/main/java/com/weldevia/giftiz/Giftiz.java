// Stand-in for the Giftiz service: counts and prints each completed mission.
package com.weldevia.giftiz;

public final class Giftiz {
	public static int missionsCompleted = 0;

	private Giftiz() {
	}

	public static synchronized void missionComplete() {
		missionsCompleted++;
		System.out.println("[stand-in] Giftiz.missionComplete missions=" + missionsCompleted);
	}
}
