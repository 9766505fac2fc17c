/*
 * Handles the confirm button of a multi-select import dialog. Each checked file becomes a local
 * book record for the logged-in user; the record is inserted into the database and the file is
 * queued in shelf.fileNameToGenCover. If any book was added, it shows a progress dialog and starts
 * CoverGenerationThread, which thumbnails that list and signals the shelf handler. The selected
 * flags and the file list are parallel, so index k of one describes index k of the other. Any
 * exception is logged and reported in a long toast.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class BookImportClickListener implements DialogInterface.OnClickListener {

    final Shelf shelf;
    final boolean[] selected;
    final ArrayList files;

    BookImportClickListener(Shelf instance, boolean[] selectedFlags, ArrayList fileList) {
        this.shelf = instance;
        this.selected = selectedFlags;
        this.files = fileList;
    }

    public void onClick(DialogInterface dialog, int which) {

        System.currentTimeMillis();
        HashMap map = new HashMap();
        try {
        // This first pass only checks whether any box is ticked. With none ticked, a toast
        // reporting zero books is shown and nothing is written.
        boolean flag = false;
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                flag = true;
            }
        }

        // The cover queue is replaced before the early return, so an empty selection also drops
        // the previous batch.
        shelf.fileNameToGenCover = new ArrayList();
        if (!flag) {
            Toast.makeText(shelf, (new StringBuilder()).append("").append(0).append(" livros adicionados em sua estante").toString(), 5).show();
            return;
        }
        int j = 0;
        for (int k = 0; k < selected.length; k++) {
            if (selected[k]) {
                String name = ((File) files.get(k)).getName();
                // The extension is the text after the last dot, upper-cased; "novel.epub" gives
                // "EPUB". A name with no dot yields the whole name upper-cased, because
                // lastIndexOf returns -1.
                String extension = name.substring(name.lastIndexOf(".") + 1).toUpperCase();
                LivroCliente livro = new LivroCliente();
                livro.setDownloaded(1);
                livro.setFilename(((File) files.get(k)).getAbsolutePath());
                // The id is "LOCAL-" followed by the MD5 of the name, a space and the current
                // milliseconds, so importing the same file twice gives distinct ids. The same
                // value is reused as the cd.
                livro.setId((new StringBuilder()).append("LOCAL-").append(Configuration.md5((new StringBuilder()).append(name).append(" ").append(System.currentTimeMillis()).toString())).toString());
                livro.setCd(livro.getId());
                livro.setTipoDRM("CSD");
                livro.setFormato(extension);
                livro.setSinopse(name);
                livro.setNomeExtenso(name);
                livro.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
                livro.setTipoAcaoSigla("CSD");
                ((ArrayList) shelf.fileNameToGenCover).add(files.get(k));

                DatabaseHelper.getInstance().bookDao.insertBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), livro, -1L, "");
                j++;
                map.put((new StringBuilder()).append("arquivo").append(j).toString(), ((File) files.get(k)).getAbsolutePath());
                j++;
                map.put((new StringBuilder()).append("idLivro").append(j - 1).toString(), livro.getId());

            }
        }

        // j grows by two for each inserted book, so it is positive exactly when at least one book
        // was added.
        if (j > 0) {
            // An existing progress dialog is reused rather than stacked. ShelfHandler dismisses it
            // and nulls the field when message 0 arrives.
            if (shelf.progressDialog == null) {
                shelf.progressDialog = new ProgressDialog(shelf);
                shelf.progressDialog.setProgressStyle(0);
                shelf.progressDialog.setMessage("Gerando as capas dos livros");
                shelf.progressDialog.show();
            }
            (new CoverGenerationThread(this)).start();
        }
        }catch (Exception ex) {
            Log.e("BookImportClickListener", "Erro ao adicionar livros", ex);
            Toast.makeText(shelf, "Erro ao adicionar livros em sua estante", Toast.LENGTH_LONG).show();
        }
    }
}
