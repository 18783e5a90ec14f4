// Stand-in for the Android device that hosts the app: starts the shop stand-in, launches the app's
// launcher activity under Robolectric, doing only Android's part (creating Picasso's content
// provider, running the main looper), prints what the home screen shows and writes a screenshot of
// the window to target/home.png. Run it with: mvn -B -q test -Dtest=StartApp
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabefen.ecommerce.MainActivity;
import com.brabefen.ecommerce.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (ShopStandIn shop = new ShopStandIn()) {
            Robolectric.setupContentProvider(PicassoProvider.class, "com.brabefen.ecommerce.com.squareup.picasso");
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            View window = home.getWindow().getDecorView();
            RecyclerView categories = (RecyclerView) home.findViewById(R.id.rvFeed);
            RecyclerView subCategories = (RecyclerView) home.findViewById(R.id.rvSubCategory);
            RecyclerView products = (RecyclerView) home.findViewById(R.id.rvProduct);

            long deadline = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < deadline
                    && !(shown(categories) && shown(subCategories) && shown(products) && imagesLoaded(products))) {
                // The looper's clock moves on with real time, as on a device.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            // The main looper moves only when idleFor is called, so anything the app posts from
            // here on never runs. On a device the looper keeps running on its own.
            System.out.println("== home screen");
            System.out.println("toolbar: cart " + text(window, R.id.hotlist_hot));
            System.out.println("categories: " + texts(categories, R.id.button));
            System.out.println("sub categories: " + texts(subCategories, R.id.button));
            for (int i = 0; i < products.getChildCount(); i++) {
                View card = products.getChildAt(i);
                System.out.println("product: " + text(card, R.id.product_name) + "  " + text(card, R.id.price));
            }

            Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(screenshot));
            try (OutputStream out = new FileOutputStream("target/home.png")) {
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/home.png");
        }
    }

    private static boolean shown(RecyclerView list) {
        return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
    }

    private static boolean imagesLoaded(RecyclerView products) {
        for (int i = 0; i < products.getChildCount(); i++) {
            // Picasso shows what it loaded in its own (package private) drawable class.
            ImageView image = (ImageView) products.getChildAt(i).findViewById(R.id.product);
            if (!image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")) {
                return false;
            }
        }
        return true;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String texts(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(i == 0 ? "" : ", ").append(text(list.getChildAt(i), id));
        }
        return texts.toString();
    }
}
