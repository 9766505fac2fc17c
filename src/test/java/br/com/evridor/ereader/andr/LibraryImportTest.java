package br.com.evridor.ereader.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Import with the app's own local user: it needs no server. Native graphics, for the RGB_565 page
 * the thumbnail is made from; so this class starts no stub server (another sandbox's one may hold
 * its address).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryImportTest {

	@After
	public void stop() {
		AppStart.stopServices();
	}

	// Settings -> import: the scan finds the card's PDF and EPUB, they become LOCAL books with thumbnails
	@Test
	public void importLocalFilesFromSettings() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), "Download");
		dir.mkdirs();
		for (String n : new String[] {"guia-do-jardim.pdf", "contos-da-serra.epub"}) {
			Files.copy(new File("stubs/data/books/" + n).toPath(), new File(dir, n).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// the app's cache directory, which Android creates for every installed app
		new File(Environment.getDataDirectory() + "/data/br.com.evridor.ereader.andr/cache").mkdirs();
		final ShelfPhone a = AccountTest.shelf();

		a.findViewById(R.id.config).performClick();
		Intent settings = shadowOf(a).getNextStartedActivity();
		Configuracao c = Robolectric.buildActivity(Configuracao.class, settings).setup().get();
		c.findViewById(R.id.importBookText).performClick();
		assertEquals(4, shadowOf(c).getResultCode());
		shadowOf(a).receiveResult(settings, 4, null);

		LibraryTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Selecione os livros".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(pick).getItems();
		for (int i = 0; i < items.length; i++) {
			shadowOf(pick).clickOnItem(i);
		}
		pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// both become LOCAL books on the shelf; the EPUB's first page, rendered, is its thumbnail
		for (final String n : new String[] {"guia-do-jardim.pdf", "contos-da-serra.epub"}) {
			LibraryTest.waitFor(() -> LibraryTest.find(a.biblioteca.itemViews, BookCoverView4.class, n) != null);
			LivroCliente b = LibraryTest.find(a.biblioteca.itemViews, BookCoverView4.class, n).book;
			assertTrue(b.getId().startsWith("LOCAL-"));
			assertEquals(new File(dir, n).getAbsolutePath(), b.getFilename());
		}
		final File thumb = new File(Environment.getDataDirectory() + "/data/br.com.evridor.ereader.andr/cache/" + Configuration.md5("contos-da-serra.epub"));
		LibraryTest.waitFor(() -> thumb.length() > 0);
		java.nio.ByteBuffer png = java.nio.ByteBuffer.wrap(Files.readAllBytes(thumb.toPath()));
		assertEquals(0x89504E47, png.getInt(0));
		assertEquals(140, png.getInt(16)); // IHDR width: 420x600 scaled to 140x200
		assertEquals(200, png.getInt(20));
	}
}
