/*
 * Declares the hook through which Hilt injects fields into a MatchesActivity instance.
 */
package com.dortetor.cupidsquest.screens.matches;

public interface MatchesActivity_GeneratedInjector {
  void injectMatchesActivity(MatchesActivity matchesActivity);
}
