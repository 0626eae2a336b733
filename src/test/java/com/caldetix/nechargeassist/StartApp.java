package com.caldetix.nechargeassist;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.caldetix.nechargeassist.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The start (not a test of a job): Robolectric creates MyApplication and the launcher GuideActivity
 * against the stand-in server in this process, with the location setting at a point in Fuzhou;
 * the splash passes into MainActivity, and a PNG of each tab is written under target/screens/.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    private static final int[] TABS = {R.id.footbar_main_layout1, R.id.footbar_main_layout2,
            R.id.footbar_main_layout3, R.id.footbar_main_layout4};

    @Test
    public void start() throws Exception {
        final MainActivity main = startApp();
        waitFor("station markers on the map", new Callable<Boolean>() {
            public Boolean call() {
                return ((MapView) main.findViewById(R.id.bmapView)).getMap().getMarkers().size() > 0;
            }
        });
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            click(main, TABS[i]);
            for (int k = 0; k < 20; k++) {
                idle();
                Thread.sleep(50);
            }
            View root = main.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File png = new File(dir, "tab" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + png.getAbsolutePath());
        }
    }
}
