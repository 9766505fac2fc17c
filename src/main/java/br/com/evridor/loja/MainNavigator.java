/*
 * Navigation contract for a host screen: fragment push, replace and back, title, progress
 * indicator, tab selection and refresh.
 */
package br.com.evridor.loja;

import android.support.v4.app.Fragment;

public interface MainNavigator {
	void goBack();
	void pushFragment(Fragment fragment);
	void setTitle(String title);
	void hideProgress();
	void setSelectedTab(int tabindex);
	void replaceFragment(Fragment fragment);
	void showProgress();
	int getCurrentTab();
	void refresh();
}
