/*
 * Handles a click on a group tile by passing the group's code and the tile's context string to the
 * shelf callbacks' openGrupo.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.entity.GrupoCliente;

class GroupOpenListener implements View.OnClickListener {
	final GroupTileView tile;
	final GrupoCliente group;
	final String groupContext;

	GroupOpenListener(GroupTileView tile, GrupoCliente group, String groupContext) {
		this.tile = tile;
		this.group = group;
		this.groupContext = groupContext;
	}

	@Override
	public void onClick(View v) {
		tile.listener.openGrupo(group.getCd(), groupContext);
	}

}
