package com.pririnor.welritec.recognize.idcard.ui.support.textpicker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Lays the picker's text rows out in one vertical column. */
class TextPickerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false)
