/*
 * Shows a text field and a button; a click reads the field's current text and starts
 * EspecialFondoActivity with it under the extra key "frase". onCreate stores the context, then
 * initView looks up both views before actions attaches the listener. The listener reads the field
 * at click time, not when it is attached.
 */
package com.selvano.especiales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selvano.R;

/**
 * Takes the user's own phrase and opens EspecialFondoActivity, which paints it over a special
 * background.
 */
public class EspecialFraseActivity extends AppCompatActivity {

    private Context context;
    private EditText frase;
    private Button crear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_especial_frase);
        context = this;
        initView();
    }

    private void initView() {
        frase = (EditText) findViewById(R.id.editText_frase);
        crear = (Button) findViewById(R.id.button_crear);
        actions();
    }

    private void actions() {
        crear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EspecialFondoActivity.class);
                // An empty field still sends an empty string; nothing here checks the text.
                intent.putExtra("frase", frase.getText().toString());
                startActivity(intent);
            }
        });
    }
}
