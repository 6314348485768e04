package com.cyvenia.splitmysides;

/**
 * Callbacks for a named points balance being cleared or set to a new value.
 */
public interface PointsListener {

    void onPointsCleared(String pointsName);

    void onPointsUpdated(String pointsName, int newPoints);
}
