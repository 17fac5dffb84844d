/*
 * Empty class with no fields or methods, so it does nothing.
 */
package com.belnezo.renderer;

public class PileChartRenderer {
}
