/*
 * Creates the singleton component on the first generatedComponent call and returns that same
 * instance afterwards, so every fragment shares one MatkaPref and one ApiService.
 */
package com.renralio.bestofluck2;

import android.app.Application;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MatkaApp extends Application implements GeneratedComponentManager<Object> {
  private MatkaApp_HiltComponents_SingletonC component;

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      component = new MatkaApp_HiltComponents_SingletonC(this);
    }
    return component;
  }
}
