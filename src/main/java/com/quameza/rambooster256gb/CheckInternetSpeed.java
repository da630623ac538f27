/*
 * Measures device-wide byte throughput over a short window using TrafficStats totals. getSpeed
 * reads the transmitted and received counters, sleeps one second, reads them again, divides each
 * delta by the elapsed seconds, and writes result text into testing. onCreate only sets the
 * layout.
 */
package com.quameza.rambooster256gb;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import com.norviren.rambooster256gb.R;

public class CheckInternetSpeed extends Activity{
	
	TextView tx;
	/**
	 * Index 0 holds the receive text and index 1 the transmit text. When either delta is zero,
	 * only index 0 is rewritten, and index 1 keeps its previous value, null at first.
	 */
	String[] testing = new String[2];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cach_activity);
	}
	
	/**
	 * The two readings are taken one second apart, and the caller's thread waits for that window.
	 */
	public void getSpeed(){
		long TotalRxBeforeTest, TotalTxBeforeTest, TotalRxAfterTest, TotalTxAfterTest;
		double RxDifference, TxDifference;
		long BeforeTime, AfterTime, TimeDifference;
		
		BeforeTime = System.currentTimeMillis();
		 
		TotalTxBeforeTest = TrafficStats.getTotalTxBytes();
		
		TotalRxBeforeTest = TrafficStats.getTotalRxBytes();
 
		SystemClock.sleep(1000);
 
		TotalTxAfterTest = TrafficStats.getTotalTxBytes();
 
        TotalRxAfterTest = TrafficStats.getTotalRxBytes();
        
        AfterTime = System.currentTimeMillis();
        
        // Wall-clock time measured around the one-second sleep, normally a little over 1000 ms,
        // which keeps the division below away from zero.
        TimeDifference = AfterTime - BeforeTime;
        
        RxDifference = TotalRxAfterTest - TotalRxBeforeTest;
 
        TxDifference = TotalTxAfterTest - TotalTxBeforeTest;
        
        // Bytes divided by seconds, for example 5000 bytes in 250 ms gives 20000 B/s.
        double rx = RxDifference/((double)TimeDifference/1000);
        
        double tx = TxDifference/((double)TimeDifference/1000);
        
        // Both directions must have moved for rates to be reported.
        if ((RxDifference != 0) && (TxDifference != 0)) {
            testing[0] = String.valueOf(rx) + "B/s. Total rx = " + RxDifference;
 
            testing[1] = String.valueOf(tx) + "B/s. Total tx = " + TxDifference;
            
        } else {
            testing[0] = "No uploaded or downloaded bytes.";  
        }


	}

}
