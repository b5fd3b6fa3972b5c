package com.ads.core;

/**
 * AdManager makes one and, so far, records nothing in it.
 */
final class AdStats {
}
