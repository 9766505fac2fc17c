package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class CadastroNextListener implements View.OnClickListener
{
	final Cadastro1 owner;

	CadastroNextListener(Cadastro1 target)
	{
		owner = target;
	}

	@Override
	public void onClick(View v)
	{
		// Moves on to the second step only when validaDados passes, with the form as "cadUser".
		if (owner.validaDados())
		{
			new GoogleAnalytics(owner).send("SIGNUP", "NEXT");
			Intent intent = new Intent(owner, Cadastro2.class);
			intent.putStringArrayListExtra("cadUser", owner.cadastroUsuario.toList());
			owner.startActivity(intent);
			owner.finish();
		}
	}
}
