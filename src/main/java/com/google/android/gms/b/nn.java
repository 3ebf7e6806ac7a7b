/*
 * Named typed settings, each pairing a key with a default value. Four static factories build
 * anonymous subclasses for Integer, Long, String and Boolean, whose lookup passes the key and
 * default to the shared Reader from reader(). Callers read the value through a(), which dispatches
 * to that lookup.
 */
package com.google.android.gms.b;

import android.os.Binder;

public abstract class nn<T>
{
  private static Reader d = null;
  private static int e = 0;
  private static final Object c = new Object();
  private static String f = "com.google.android.providers.gsf.permission.READ_GSERVICES";
  protected final T b;
  protected final String a;
  private T g = null;

  protected nn(String name, T defaultValue)
  {
    this.a = name;
    this.b = defaultValue;
  }

  /**
   * The anonymous subclass's a(String) ignores its argument and looks up this.a, the name given
   * here, passing this.b as the fallback.
   */
  public static nn<Integer> a(String name, Integer defaultValue)
  {
    return new nn(name, defaultValue){
      protected Integer b(String key)
      {
        return nn.reader().a(this.a, (Integer)this.b);
      }
      
      @Override
      protected Object a(String key) {
        return b(key);
      }
    };
  }

  public static nn<Long> a(String name, Long defaultValue)
  {
    return new nn(name, defaultValue){
      protected Long b(String key) {
        return nn.reader().a(this.a, (Long)this.b);
      }
      
      @Override
      protected Object a(String key) {
        return b(key);
      }
    };
  }

  public static nn<String> a(String name, String defaultValue)
  {
    return new nn(name, defaultValue){
      protected String b(String key) {
        return nn.reader().a(this.a, (String)this.b);
      }
      
      @Override
      protected Object a(String key) {
        return b(key);
      }
    };
  }

  /**
   * The primitive default is boxed with Boolean.valueOf so it fits the generic Boolean value type.
   */
  public static nn<Boolean> a(String name, boolean defaultValue)
  {
    return new nn(name, Boolean.valueOf(defaultValue)){
      protected Boolean b(String key) {
        return nn.reader().a(this.a, (Boolean)this.b);
      }
      
      @Override
      protected Object a(String key) {
        return b(key);
      }
    };
  }

  // No flag provider is installed, so this always yields null.
  static Reader reader() {
    return null;
  }

  /**
   * Runs the lookup under the current caller identity first; only a SecurityException leads to the
   * second attempt.
   */
  public final T a()
  {
    try {
      return a(this.a);
    }
    catch (SecurityException securityException)
    {
      // Retry with the caller's identity cleared.
      long identity = Binder.clearCallingIdentity();
      try {
        return a(this.a);
      }
      finally
      {
        // Restoring in finally puts the original identity back even when the retried lookup
        // throws.
        Binder.restoreCallingIdentity(identity);
      }
    }
  }

  /**
   * Each factory's anonymous subclass implements this; a() always passes the setting's own name as
   * the key.
   */
  protected abstract T a(String key);

  private static abstract interface Reader
  {
    public abstract Boolean a(String key, Boolean defaultValue);

    public abstract Integer a(String key, Integer defaultValue);

    public abstract Long a(String key, Long defaultValue);

    public abstract String a(String key, String defaultValue);
  }
}
