/*
 * Declares one method through which a LoginActivity receives its injected members.
 */
package com.dortetor.cupidsquest.screens.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
