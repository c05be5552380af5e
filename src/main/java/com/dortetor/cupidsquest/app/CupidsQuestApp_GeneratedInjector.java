package com.dortetor.cupidsquest.app;

/**
 * Implemented by the singleton component and called to fill CupidsQuestApp's injected fields.
 */
public interface CupidsQuestApp_GeneratedInjector {
  void injectCupidsQuestApp(CupidsQuestApp cupidsQuestApp);
}
