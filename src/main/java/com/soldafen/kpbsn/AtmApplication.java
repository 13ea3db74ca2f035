/*
 * On creation, loads the megjb native library, builds a JiDi billing backend, calls its load with
 * this context, and exposes it through getJifei.
 */
package com.soldafen.kpbsn;

import android.app.Application;

import com.soldafen.kpbsn.jifei.JiDi;
import com.soldafen.kpbsn.jifei.JiFei;

public class AtmApplication extends Application {

	private JiFei jifei;
	@Override
	public void onCreate() {
		super.onCreate();
		if (jifei == null) {
			try {
				System.loadLibrary("megjb");
			} catch (Exception e) {
				e.printStackTrace();
			}
			jifei = new JiDi();
		}
		jifei.load(this);
	}

	public JiFei getJifei() {
		return jifei;
	}
}
