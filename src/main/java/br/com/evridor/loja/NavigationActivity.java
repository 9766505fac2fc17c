package br.com.evridor.loja;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.smartphone.HomeFragment;
import br.com.evridor.loja.smartphone.MenuView;
import br.com.evridor.loja.smartphone.Services;
import br.com.evridor.loja.util.AppHelper;

import java.util.ArrayList;

/**
 * Phone store host, started from its own launcher entry: shows the store fragments above the
 * MenuView tab bar (1 home, 2 search, 3 basket). pushFragment stacks a screen so back returns to
 * the previous one; replaceFragment starts a tab afresh. The options menu opens Services.
 */
public class NavigationActivity extends FragmentActivity implements MainNavigator {
	// Read by MenuView while the layout inflates, so it is set before setContentView.
	int currentTab = 1;
	MenuView menu;
	View progress;
	// The screens pushed in the current tab, the newest last; back shows them again. Kept here
	// rather than on the fragment manager's back stack, whose popping would bring each of them back
	// (and start its loads) only to remove it.
	final ArrayList<Fragment> pushed = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the store's image loaders post to AppHelper.appContext as an Activity (as GrupoOpen sets it)
		AppHelper.setAppContext(this);
		setContentView(R.layout.navigation_layout);
		menu = (MenuView) findViewById(R.id.menuView);
		progress = findViewById(R.id.navigationProgress);

		// Opens on the home tab, whose marker MenuView already shows. After a restart the
		// fragment manager restores the fragments itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragmentContainer, new HomeFragment())
					.commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		m.add("Serviços");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		startActivity(new Intent(this, Services.class));
		return true;
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	public void goBack() {
		if (pushed.size() > 0)
			show(pushed.remove(pushed.size() - 1));
		else
			finish();
	}

	public void pushFragment(Fragment fragment) {
		pushed.add(getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
		show(fragment);
	}

	void show(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragmentContainer, fragment)
				.commit();
	}

	public void setTitle(String title) {
		super.setTitle(title);
	}

	public void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	/** Shows the marker of the chosen tab alone. */
	public void setSelectedTab(int tabindex) {
		currentTab = tabindex;
		menu.hideIcons();
		int[] markers = { R.id.homeIcon, R.id.sectionIcon, R.id.tabIcon };
		findViewById(markers[tabindex - 1]).setVisibility(View.VISIBLE);
	}

	/**
	 * Drops the screens pushed so far, without showing them again, and shows fragment as the new
	 * root.
	 */
	public void replaceFragment(Fragment fragment) {
		pushed.clear();
		show(fragment);
	}

	public void showProgress() {
		progress.setVisibility(View.VISIBLE);
	}

	public int getCurrentTab() {
		return currentTab;
	}

	/**
	 * Rebuilds the current fragment's view, so it loads its data again.
	 */
	public void refresh() {
		Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
		if (current != null)
			getSupportFragmentManager().beginTransaction().detach(current).attach(current).commit();
	}
}
