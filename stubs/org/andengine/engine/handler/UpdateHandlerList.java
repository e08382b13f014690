package org.andengine.engine.handler;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's UpdateHandlerList. A handler may register or clear handlers while it
 * runs: the frame goes through a copy, and skips a handler that was removed meanwhile.
 */
public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : toArray(new IUpdateHandler[0])) {
			if (contains(updateHandler)) updateHandler.onUpdate(pSecondsElapsed);
		}
	}
}
