package br.com.evridor.loja;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.smartphone.HomeFragment;
import br.com.evridor.loja.smartphone.MenuView;

/**
 * Phone store host: shows the store fragments above the MenuView tab bar (1 home, 2 search,
 * 3 basket). pushFragment stacks a screen so back returns to the previous one; replaceFragment
 * starts a tab afresh.
 */
public class NavigationActivity extends FragmentActivity implements MainNavigator {
	// Read by MenuView while the layout inflates, so it is set before setContentView.
	int currentTab = 1;
	MenuView menu;
	View progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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

	public void goBack() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
			getSupportFragmentManager().popBackStack();
		else
			finish();
	}

	public void pushFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragmentContainer, fragment)
				.addToBackStack(null)
				.commit();
	}

	public void setTitle(String title) {
		super.setTitle(title);
	}

	public void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	public void setSelectedTab(int tabindex) {
		currentTab = tabindex;
	}

	/**
	 * Drops the screens pushed so far and shows fragment as the new root. The tab markers are
	 * hidden; the menu listeners then show the one of the tab they open.
	 */
	public void replaceFragment(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fm.beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
		menu.hideIcons();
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
