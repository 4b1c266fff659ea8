// Stands in for input-mask-android's MaskedTextChangedListener (com.redmadrobot.inputmask).
// A small replacement written from this app's callers: masks like "+7 [000] [000]-[00]-[00]",
// where characters outside brackets are fixed, '0' is a required digit and '9' an optional one.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String,
            tailPlaceholder: String
        )
    }

    // One mask element: a fixed character, or a slot for a digit.
    private class Element(val char: Char, val isSlot: Boolean, val required: Boolean)

    private class Result(
        val formatted: String,
        val extracted: String,
        val filled: Boolean,
        val tailPlaceholder: String
    )

    private val elements: List<Element> = parse(format)
    private var formatting = false

    /** The mask as shown to the user, every slot drawn as '0'. */
    fun placeholder(): String = placeholderFrom(0)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        if (formatting) return
        val result = apply(edit?.toString() ?: "")
        if (result.formatted != edit?.toString()) {
            formatting = true
            field.setText(result.formatted)
            field.setSelection(result.formatted.length)
            formatting = false
        }
        valueListener?.onTextChanged(result.filled, result.extracted, result.formatted, result.tailPlaceholder)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // On focus an empty field gets the mask's fixed prefix, e.g. "+7 ".
        if (hasFocus && field.text.isEmpty()) {
            val prefix = elements.takeWhile { !it.isSlot }.joinToString("") { it.char.toString() }
            if (prefix.isNotEmpty()) {
                field.setText(prefix)
                field.setSelection(prefix.length)
            }
        }
    }

    private fun apply(text: String): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var input = 0
        var element = 0
        while (element < elements.size && input < text.length) {
            val e = elements[element]
            if (!e.isSlot) {
                // A typed copy of the fixed character is taken as that character.
                if (text[input] == e.char) input++
                formatted.append(e.char)
                element++
                continue
            }
            val c = text[input]
            input++
            if (c.isDigit()) {
                formatted.append(c)
                extracted.append(c)
                element++
            }
        }
        val filled = elements.drop(element).none { it.isSlot && it.required }
        return Result(formatted.toString(), extracted.toString(), filled, placeholderFrom(element))
    }

    private fun placeholderFrom(index: Int): String =
        elements.drop(index).joinToString("") { if (it.isSlot) "0" else it.char.toString() }

    private fun parse(format: String): List<Element> {
        val list = ArrayList<Element>()
        var inBrackets = false
        for (c in format) {
            when {
                c == '[' -> inBrackets = true
                c == ']' -> inBrackets = false
                inBrackets && c == '0' -> list.add(Element(c, true, true))
                inBrackets && c == '9' -> list.add(Element(c, true, false))
                else -> list.add(Element(c, false, false))
            }
        }
        return list
    }
}
