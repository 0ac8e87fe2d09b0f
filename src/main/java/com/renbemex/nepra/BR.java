package com.renbemex.nepra;

/**
 * Ids of the data-binding properties, as DataBinderMapperImpl.InnerBrLookup names them. 0 stands
 * for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int isDocumentVisible = 1;

  public static final int model = 2;
}
