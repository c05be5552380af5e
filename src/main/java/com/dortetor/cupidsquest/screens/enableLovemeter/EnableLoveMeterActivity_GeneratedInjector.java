/*
 * Declares one method through which an EnableLoveMeterActivity receives its injected members.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter;

public interface EnableLoveMeterActivity_GeneratedInjector {
  void injectEnableLoveMeterActivity(EnableLoveMeterActivity enableLoveMeterActivity);
}
