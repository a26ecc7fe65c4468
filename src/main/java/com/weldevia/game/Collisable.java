package com.weldevia.game;

public interface Collisable {

	enum Type {
		STATIC, // backgrounds, do not move, 
		DYNAMIC // enemies etc. Special treatment of collisions
	};
	
	Type getCollisableType();
	GameObject getSource();
}
