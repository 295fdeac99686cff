/*
 * Activity whose behavior comes entirely from Capacitor's BridgeActivity; it adds nothing of its
 * own.
 */
package xyz.zaldadex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
