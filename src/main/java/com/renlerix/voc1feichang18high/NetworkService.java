/*
 * Empty subclass that gives the base network service a class in this package.
 */
package com.renlerix.voc1feichang18high;

import com.ads.BaseNetworkService;

public class NetworkService extends BaseNetworkService {
}
