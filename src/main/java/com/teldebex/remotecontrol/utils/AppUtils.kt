/*
 * Holds three independent helpers with no shared state: a fixed HTML page of site shortcut tiles,
 * the device's Wi-Fi IPv4 address as dotted text, and a millisecond duration rendered as hours,
 * minutes and seconds. Each call stands alone, so the members can be used in any order from any
 * caller that has what they need.
 */
package com.teldebex.remotecontrol.utils

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import java.util.concurrent.TimeUnit

object AppUtils {

    /**
     * The page pulls Bootstrap's stylesheet from a CDN, so it renders unstyled without network
     * access. Each .p-2 tile is 25% wide inside a wrapping flex container, so the twelve tiles lay
     * out four per row in three rows. Every tile repeats its target URL in both the icon anchor
     * and the text anchor, so changing a site means editing both hrefs. Only the first icon sets
     * an explicit 50 by 50 size; the others show at their own image size.
     */
    val html = """
       <html lang="en">
   <head>
      <title>Bootstrap Example</title>
      <meta charset="utf-8">
      <meta name="viewport" content="width=device-width, initial-scale=1">
      <link rel="stylesheet" href="https://cdn.jsdelivr.net/npm/bootstrap@4.6.1/dist/css/bootstrap.min.css">
      <style>
         .container {
         display: flex;
         flex-wrap: wrap;
         justify-content: space-between;
         }
         .p-2{
         text-align: center;
         width: 25%;
         }
      </style>
   </head>
   <body>
      <div class="container">
         <h2>Popular</h2>
         <div class="container">
            <div class="p-2">
               <a href="https://www.facebook.com/">
               <img src="https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSlIysFVGl5bEj631MSkmFNh5exQMNL3sWPyg&usqp=CAU" width="50" height="50">
               </a>
               <br>
               <a href="https://www.facebook.com/">Facebook</a>
            </div>
            <div class="p-2">
               <a href="https://www.tiktok.com/">
               <img src="http://assets.example/uploads/d/icons8-tiktok-50.png">
               </a>
               <br>
               <a href="https://www.tiktok.com/">Tiktok</a>
            </div>
            <div class="p-2">
               <a href="https://www.buzzvideos.com/">
               <img src="http://assets.example/uploads/d/icons8-b-50.png">
               </a>
               <br>
               <a href="https://www.buzzvideos.com/">Buzzvideo</a>
            </div>
            <div class="p-2">
               <a href="https://www.google.com/">
               <img src="http://assets.example/uploads/d/icons8-google-50.png">
               </a>
               <br>
               <a href="https://www.google.com/">Google</a>
            </div>
            <div class="p-2">
               <a href="https://twitter.com/">
               <img src="http://assets.example/uploads/d/icons8-twitter-50.png">
               </a>
               <br>
               <a href="https://twitter.com/">Twitter</a>
            </div>
            <div class="p-2">
               <a href="https://www.instagram.com/">           
               <img src="http://assets.example/uploads/d/icons8-instagram-50.png">
               </a>
               <br>
               <a href="https://www.instagram.com/">Instagram</a>
            </div>
            <div class="p-2">
               <a href="https://www.imdb.com/">
               <img src="http://assets.example/uploads/d/icons8-imdb-an-online-database-of-information-related-to-films,-and-television-programs-50.png">
               </a>
               <br>
               <a href="https://www.imdb.com/">IMDB</a>
            </div>
            <div class="p-2">
               <a href="https://www.twitch.tv/">
               <img src="http://assets.example/uploads/d/icons8-twitch-50.png">
               </a>
               <br>
               <a href="https://www.twitch.tv/">Twitch</a>
            </div>
            <div class="p-2">
               <a href="https://www.youtube.com/">
               <img src="http://assets.example/uploads/d/icons8-youtube-50.png">
               </a>
               <br>
               <a href="https://www.youtube.com/">Youtube</a>
            </div>
            <div class="p-2">
               <a href="https://vimeo.com/">
               <img src="http://assets.example/uploads/d/icons8-vimeo-50.png">
               </a>
               <br>
               <a href="https://vimeo.com/">Vimeo</a>
            </div>
            <div class="p-2">
               <a href="https://www.espn.com/">
               <img src="http://assets.example/uploads/d/icons8-espn-50.png">
               </a>
               <br>
               <a href="https://www.espn.com/">ESPN</a>
            </div>
            <div class="p-2">
               <a href="https://www.dailymotion.com/">
               <img src="http://assets.example/uploads/d/icons8-dailymotion-a-video-sharing-technology-platform-available-worldwide-50.png">
               </a>
               <br>
               <a href="https://www.dailymotion.com/">Dailymotion</a>
            </div>
         </div>
      </div>
   </body>
</html>
        """

    /**
     * Reads only the Wi-Fi connection's address, so an address held on mobile data or ethernet is
     * not reported here.
     */
    fun getIpAddress(context: Context): String {
        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // WifiManager packs the IPv4 address into an Int, and Formatter.formatIpAddress unpacks it
        // into the usual four-part dotted text.
        return Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
    }

    /**
     * Each unit is the whole-unit total minus what the larger unit already took. For 3,725,000 ms,
     * hours is 1, minutes is 62 minus 60 = 2, and seconds is 3725 minus 3720 = 5, giving
     * "01:02:05". Hours do not wrap at 24, so 90,000,000 ms gives "25:00:00". The %02d pattern
     * pads to two digits but never cuts a longer number, so 100 hours or more prints three digits.
     */
    fun formatMillisSecond(millis: Long): String {
        return java.lang.String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millis
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millis
                )
            )
        )
    }
}
