/*
 * Manages a shop's table numbers on TableFra. The test adds two tables to nine existing ones,
 * pages to the eleventh, renames one, deletes one and saves one table's QR code to storage. names
 * reads the shop's table names straight from the backend, so each step is checked against stored
 * data as well as the screen. The last part decodes the saved PNG with ZXing and checks that it
 * encodes the shop id and the renamed table's id.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.extension.TableFra;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // saving the QR code decodes the saved file into MediaStore: only native graphics can
public class TableTest {
    @Test
    public void addRenameDeleteNextPageAndSaveTheQrCode() throws Exception {
        Map<String, Object> shop = TestApp.loginShop("2");
        // Nine stored tables plus the two added below make 11, one more than a first page of 10.
        for (int i = 1; i <= 9; i++) backend().insert("zhuozi", new LinkedHashMap<>(Map.of("shopId", shop.get("id"), "name", "旧桌" + i)));
        BaseFragAct act = (BaseFragAct) TestApp.open(TableFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 9);
        for (String name : new String[]{"A1", "A2"}) {
            // Each pass opens the add dialog, types the name and confirms it.
            act.right.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_input_table_name)).setText(name);
            dialog.findViewById(R.id.tvConfirm).performClick();
            // the list reloads after each save: the next save waits for that reload's answer
            until(() -> "添加桌号成功".equals(ShadowToast.getTextOfLatestToast()) && !TestApp.waiting());
        }
        assertTrue(names(shop).containsAll(List.of("A1", "A2")));
        // Only the first page of 10 rows is loaded after the adds. Scrolling far down loads the
        // 11th row.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        until(() -> list.getAdapter().getItemCount() == 11);

        // Row 9, the tenth row, is A1, the first table added, and its edit dialog opens with that
        // name filled in.
        Kit.row(list, 9).findViewById(R.id.tv_table_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_input_table_name);
        assertEquals("A1", name.getText().toString());
        name.setText("大厅1");
        dialog.findViewById(R.id.tvConfirm).performClick();
        until(() -> Kit.text(list, 9, R.id.tv_table_name).equals("大厅1") && !TestApp.waiting());
        // Deleting row 0 removes 旧桌1, so 旧桌2 moves to the top and 10 tables remain stored.
        Kit.row(list, 0).findViewById(R.id.tv_table_delete).performClick();
        until(() -> Kit.text(list, 0, R.id.tv_table_name).equals("旧桌2") && !TestApp.waiting());
        assertFalse(names(shop).contains("旧桌1"));
        assertEquals(10, names(shop).size());

        // Both storage permissions are granted before the save, since the saved file is written to
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // After the delete, the table renamed to 大厅1 has moved from position 9 to position 8.
        Kit.row(list, 8).findViewById(R.id.tv_table_save_qdcode).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        // The first text in the QR dialog must be the table's name.
        assertEquals("大厅1", TestApp.texts(qr.getWindow().getDecorView()).get(0));
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the dialog's frames: Glide waits for its size
            return ((ImageView) qr.findViewById(R.id.ivExensionScan)).getDrawable() != null;
        });
        qr.findViewById(R.id.tvConfirm).performClick();
        until(() -> "保存到图库成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save writes into the fingerprintimages folder of external storage, and exactly one
        // non-empty file must be there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "fingerprintimages").listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int w = png.getWidth(), h = png.getHeight();
        int[] px = new int[w * h];
        png.getPixels(px, 0, w, 0, 0, w, h);
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        // The decoded text has the form shopId=<shop id>&zhuoziId=<table id>, where the table id
        // is that of the table now named 大厅1.
        assertEquals("shopId=" + shop.get("id") + "&zhuoziId=" + backend().where("zhuozi", z -> "大厅1".equals(z.get("name"))).get(0).get("id"), code);
    }

    private static List<Object> names(Map<String, Object> shop) {
        return backend().where("zhuozi", z -> z.get("shopId").equals(shop.get("id"))).stream().map(z -> z.get("name")).collect(Collectors.toList());
    }
}
