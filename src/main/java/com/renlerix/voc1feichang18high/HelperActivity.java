/*
 * Empty subclass that gives the base helper activity a class in this package.
 */
package com.renlerix.voc1feichang18high;

public class HelperActivity extends com.ads.BaseHelperActivity {
}
