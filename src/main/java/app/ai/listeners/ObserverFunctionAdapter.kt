/*
 * Adapts an a0_2 function to a LiveData Observer and exposes that function as its FunctionAdapter
 * delegate. The three public constructors differ only in the type of the marker parameter, which
 * selects caseId 0, 1 or 2; the marker's value is not stored. Every caseId branch in the methods
 * does the same thing.
 */
package app.ai.listeners

import androidx.lifecycle.Observer
import com.ironsource.sdk.controller.a0_2
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter private constructor(private val caseId:Int,val function: a0_2) : Observer<Any?>, FunctionAdapter {

    constructor(function: a0_2) : this(0, function)

    constructor(function: a0_2, marker: Byte) : this(1, function)

    constructor(function: a0_2, marker: Char) : this(2, function)

    /**
     * Each observed value, including null, is forwarded unchanged to the wrapped function.
     */
    override fun onChanged(t: Any?) {
        when(caseId){
            0 -> {
                function.invoke(t)
            }
            1 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    override fun getFunctionDelegate(): Function<*>
        {
            when(caseId){
                0 -> {
                    return function as Function<*>
                }
                1 -> {
                    return function as Function<*>
                }
                else -> {
                    return function as Function<*>
                }
            }
        }

    /**
     * Two adapters wrapping the same function are equal regardless of caseId, since only the other
     * object's functionDelegate is compared.
     */
    override fun equals(other: Any?): Boolean {
        return when(caseId){
            0 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
        }
    }

    /**
     * Hashing the function alone keeps hashCode consistent with that equality.
     */
    override fun hashCode(): Int {
        return when(caseId){
            0 -> function.hashCode()
            1 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
