package com.ixririx;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
