/*
 * Declares an empty interface, with no members, that BaseActivity implements.
 */
package com.quasatro.moyprof.moyprof.utils

interface IBaseActivity
