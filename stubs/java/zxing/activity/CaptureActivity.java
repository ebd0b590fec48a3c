// Stand-in for the QR-code scanner screen (zxing.activity, not served): a plain stand-in; there is no camera here, so it scans nothing.
package zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 扫码界面：本机没有相机，打开即以 RESULT_CANCELED 结束，不带结果
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
