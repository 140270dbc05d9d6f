// Stand-in for the ad service's request: carries nothing, since no ads are fetched.
package com.google.ads;

public class AdRequest {
}
