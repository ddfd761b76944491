// Stand-in for Google Mobile Ads' AdMob adapter (com.google.ads.mediation.admob): only its class names the network-extras bundle.
package com.google.ads.mediation.admob

class AdMobAdapter
