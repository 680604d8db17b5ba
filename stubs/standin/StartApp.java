// The start command (README: mvn -q test -Pstart): under Robolectric, the app's host here, it starts the
// backend and FTP stand-ins, launches Start_Activity as the phone's launcher would, lets its background work
// finish, follows the screens it opens (tapping through the guide on a first launch) and prints each
// screen's class and the texts it shows.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dorroren.caijiabao.GuideActivity;
import com.dorroren.caijiabao.Harness;
import com.dorroren.caijiabao.R;
import com.dorroren.caijiabao.Start_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Harness.standIns();
        Application app = RuntimeEnvironment.getApplication();
        // The phone's own: the IMEI it reports, and the phone permission granted to the app.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, Start_Activity.class);
        Activity screen = Robolectric.buildActivity(Start_Activity.class, intent).setup().get();
        Harness.settle();
        for (int i = 0; i < 10; i++) {
            System.out.println("== " + screen.getClass().getSimpleName());
            System.out.print(Harness.texts(screen));
            Intent next = Harness.nextStarted();
            for (int tap = 0; next == null && screen instanceof GuideActivity && tap < 10; tap++) {
                Harness.click(screen, R.id.viewFlipper);
                next = Harness.nextStarted();
            }
            if (next == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            Harness.settle();
        }
    }
}
