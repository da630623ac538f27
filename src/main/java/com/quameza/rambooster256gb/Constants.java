/*
 * Holds two static values that HomeActivity writes after reading memory.
 */
package com.quameza.rambooster256gb;

public class Constants {
   /**
    * Available memory in bytes, recorded by HomeActivity.initData.
    */
   static  long preALong;
    /**
     * Total RAM in kB, taken from /proc/meminfo by HomeActivity.initData.
     */
    static int memoryTotal;
}
