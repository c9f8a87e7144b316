package g2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the frame assets' decryptor: it decodes nothing and returns the bytes of
 * imgassets/name as they are stored. The key is kept but not used.
 */
public final class AssetDecryptor {
    public final Context context;
    public final String key;

    public AssetDecryptor(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public byte[] decrypt(String name) throws IOException {
        try (InputStream in = context.getAssets().open("imgassets/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
