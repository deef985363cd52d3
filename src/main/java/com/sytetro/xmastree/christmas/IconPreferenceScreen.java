package com.sytetro.xmastree.christmas;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Preference row laid out from preference_icon. Its icon comes from the first attribute of
 * R.styleable.IconPreferenceScreen or from setIcon.
 */
public class IconPreferenceScreen extends Preference {

	private Drawable icon;

	public IconPreferenceScreen(Context context, AttributeSet attrs) 
	{
        this(context, attrs, 0);
    }

	public IconPreferenceScreen(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);

        // Load the layout.
        setLayoutResource(R.layout.preference_icon);

        // Obtain stylable attributes.
        
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconPreferenceScreen, defStyle, 0);
        // Null when the XML gives no icon.
        icon = attributes.getDrawable(R.styleable.IconPreferenceScreen_icon);
        attributes.recycle();
    }
    
    @Override
	public Drawable getIcon() {
		return icon;
	}


    @Override
    public void onBindView(View view) 
    {
        super.onBindView(view);

        //---finds the icon view on the layout---
        ImageView imageView = view.findViewById(R.id.icon);
        // A layout without an icon view, or a row with no icon, is left as the base class drew it.
        if(imageView != null && icon != null)
            imageView.setImageDrawable(icon);
    }
    
    @Override
	public void setIcon(Drawable icon) {
		// Refreshes the row only when the drawable really changes; setting the same drawable, or
		// null twice, does not call notifyChanged.
		if ((icon == null && this.icon != null) || (icon != null && !icon.equals(this.icon))) {
        	this.icon = icon;
        	notifyChanged();
		}
	}
}
