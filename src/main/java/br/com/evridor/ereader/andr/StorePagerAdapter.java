/*
 * Supplies the store pager's pages, chosen by position and by CartHost.open at call time. When
 * open, there are four pages, each a BookShelfFragment2 in shelf mode 3: position 0 with no books,
 * then the recommended, special and under-99 lists from Configuration. When closed, one page
 * exists: a BookShelfFragment whose columns depend on device and orientation. CartHost.setOpen
 * sets open before building a fresh adapter, so the count and pages agree.
 */
package br.com.evridor.ereader.andr;

import android.support.v4.app.Fragment;

import br.com.evridor.ereader.andr.helper.Configuration;

/**
 * The Class StorePagerAdapter.
 */
class StorePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
		final CartHost store;
		
		/**
		 * Instantiates a new store pager adapter.
		 *
		 * @param storeFragment the store fragment
		 * @param fm the fm
		 */
		public StorePagerAdapter(CartHost storeFragment, android.support.v4.app.FragmentManager fm)
		{
			super(fm);
			this.store = storeFragment;
		}

		@Override
		public Fragment getItem(int position)
		{
			// Only positions 0 to 3 are handled; getCount never exceeds 4.
			Fragment fragment = null;
			
			if(position == 0)
			{
				if(this.store.open) 
				{
					BookShelfFragment2 fragment2 = new BookShelfFragment2();
					fragment2.books = null;
					fragment2.shelf = this.store;
					fragment2.shelfMode = 3;
					fragment = fragment2;
				} else
				{
					BookShelfFragment shelfFragment = new BookShelfFragment();
					shelfFragment.items = null;
					shelfFragment.orderHandler = this.store;
					// Tablet in landscape (width greater than height) gets one column, portrait
					// two, and phones one; for example, a 1280x800 tablet gets 1.
					if(Configuration.isTablet())
					{
						if(Configuration.screenWidth > Configuration.screenHeight)
						{
							shelfFragment.columnsHint = 1;
							shelfFragment.columnsMax = 1;
						}
						else
						{
							shelfFragment.columnsHint = 2;
							shelfFragment.columnsMax = 2;
						}
					} else
					{
						shelfFragment.columnsHint = 1;
						shelfFragment.columnsMax = 1;
					}
					fragment = shelfFragment;
				}
			}
			else if(position == 1)
			{
				if(this.store.open) 
				{
					BookShelfFragment2 fragment2 = new BookShelfFragment2();
					fragment2.books = Configuration.livrosRecomendados;
					fragment2.shelf = this.store;
					fragment2.shelfMode = 3;
					fragment = fragment2;
				} else
				{
					ShelfFragment3 fragment3 = new ShelfFragment3();
					fragment3.store = this.store;
					fragment = fragment3;
				}
			}
			else if(position == 2)
			{
				if(this.store.open) 
				{
					BookShelfFragment2 fragment2 = new BookShelfFragment2();
					fragment2.books = Configuration.livrosEspeciais;
					fragment2.shelf = this.store;
					fragment2.shelfMode = 3;
					fragment = fragment2;
				} else
				{
					ShelfFragment3 fragment3 = new ShelfFragment3();
					fragment3.store = this.store;
					fragment = fragment3;
				}
			}
			else if(position == 3)
			{
				if(this.store.open) 
				{
					BookShelfFragment2 fragment2 = new BookShelfFragment2();
					fragment2.books = Configuration.livrosAte99;
					fragment2.shelf = this.store;
					fragment2.shelfMode = 3;
					fragment = fragment2;
				} else
				{
					ShelfFragment3 fragment3 = new ShelfFragment3();
					fragment3.store = this.store;
					fragment = fragment3;
				}
			}

			return fragment;
		}

		@Override
		public int getCount() {
			int count;
			// Four pages when open (home plus three lists), one when closed; this must agree with
			// the branches in getItem.
			if(store.open) count = 4;
			else count = 1;
			return count;
		}
	}
