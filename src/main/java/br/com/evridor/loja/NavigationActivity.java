package br.com.evridor.loja;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.smartphone.HomeFragment;
import br.com.evridor.loja.smartphone.MenuView;
import br.com.evridor.loja.smartphone.ProductDetailsFragment;
import br.com.evridor.loja.smartphone.Services;
import br.com.evridor.loja.util.AppHelper;

/**
 * Phone store host: shows the store fragments above the MenuView tab bar (1 home, 2 search,
 * 3 basket). pushFragment stacks a screen so back returns to the previous one; replaceFragment
 * starts a tab afresh. Started with the extra "codigo" (as DetalhesLojaTab is), it opens on that
 * product's details instead of home. The options menu opens Services.
 */
public class NavigationActivity extends FragmentActivity implements MainNavigator {
	// Read by MenuView while the layout inflates, so it is set before setContentView.
	int currentTab = 1;
	MenuView menu;
	View progress;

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
			Fragment first = new HomeFragment();
			String code = getIntent().getStringExtra("codigo");
			if (code != null) {
				ProductDetailsFragment details = new ProductDetailsFragment();
				details.productCode = code;
				details.listener = this;
				first = details;
			}
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragmentContainer, first)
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
