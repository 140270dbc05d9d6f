package gps.coordinates.software;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen with the preferences that GPS, hud, car and compass read. GPS opens it for
 * result and reapplies background, units and dial face when it returns.
 */
public class UserSettingActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.settings);
	}
}
