package com.renmefen.ekkadash;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
