package br.com.evridor.ereader.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The home shelves the splash opens: phone and tablet. */
@RunWith(RobolectricTestRunner.class)
public class ShelfHomeTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void stop() {
		AppStart.stopServices();
	}

	/** First run shows the tutorial; then the wheel opens and closes the archived and library panes. */
	@Test
	public void phoneShelfPanesWheelAndTutorial() throws Exception {
		LibraryTest.saveUser("leitor@mail.example", "segredo1");

		Splash splash = AppStart.launch();
		AppStart.run(3);
		ShelfPhone shelf = AppStart.next(splash);
		AppStart.run(3);
		View wheel = shelf.roda;

		assertTrue(shelf.isShowingTutorial);
		wheel.findViewById(R.id.arquivados).performClick();
		assertEquals(Shelf.SHELF_NONE, shelf.currentOpenedShelf);
		shelf.help01View.performClick();
		assertFalse(shelf.isShowingTutorial);
		assertNull(shelf.help01View);
		assertEquals(1, shelf.getSharedPreferences("APPLICATION", 0).getInt("TUTORIAL_V1", 0));

		assertFalse(shelf.arquivados.shelfItems.isEmpty());
		wheel.findViewById(R.id.arquivados).performClick();
		AppStart.run(1);
		assertEquals(Shelf.SHELF_ARQUIVADOS, shelf.currentOpenedShelf);
		assertEquals(View.GONE, shelf.findViewById(R.id.bibliotecaLayout).getVisibility());
		wheel.findViewById(R.id.arquivados).performClick();
		AppStart.run(1);
		assertEquals(Shelf.SHELF_NONE, shelf.currentOpenedShelf);

		wheel.findViewById(R.id.biblioteca).performClick();
		AppStart.run(1);
		assertEquals(Shelf.SHELF_BIBLIOTECA, shelf.currentOpenedShelf);
		assertEquals(View.GONE, shelf.findViewById(R.id.botton).getVisibility());
		wheel.findViewById(R.id.biblioteca).performClick();
		AppStart.run(1);
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.botton).getVisibility());
	}

	/** On a tablet in landscape the library takes the larger share of the height; settings open from it. */
	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
	public void tabletShelf() throws Exception {
		Splash splash = AppStart.launch();
		AppStart.run(3);
		ShelfTab tab = AppStart.next(splash);
		AppStart.run(1);

		View library = tab.findViewById(R.id.bibliotecaLayout), archived = tab.findViewById(R.id.arquivadosLayout);
		assertTrue(library.getHeight() > 2 * archived.getHeight());
		assertTrue(tab.biblioteca.isAdded() && tab.arquivados.isAdded());
		tab.help01View.performClick();
		tab.findViewById(R.id.config).performClick();
		assertEquals(Configuracao.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
	}
}
