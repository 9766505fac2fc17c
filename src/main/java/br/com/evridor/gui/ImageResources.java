/*
 * Badge images as interface constants, loaded once when the interface is first used; a missing
 * resource makes that initialisation fail.
 */
package br.com.evridor.gui;

import java.awt.image.BufferedImage;

public interface ImageResources {
	
	BufferedImage giftIcon = ResourceLoader.loadImage("/imagens/presente.png");
	BufferedImage newTag = ResourceLoader.loadImage("/imagens/tag_novo.png");
	BufferedImage sampleTag = ResourceLoader.loadImage("/imagens/tag_amostra.png");
	BufferedImage openGiftIcon = ResourceLoader.loadImage("/imagens/presente_aberto.png");
	BufferedImage preSaleTag = ResourceLoader.loadImage("/imagens/tag_pre_venda.png");
}
