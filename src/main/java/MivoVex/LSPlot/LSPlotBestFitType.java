/*
 * Catalogues best-fit types by an index into a name table and a parallel table of parameter-name
 * lists, and builds readable formula strings for them. An instance finds its index from a name and
 * holds one guess per parameter, each starting at 1. Static methods take a type index directly,
 * which is how LSPlotBestFitComponents gets its formula label and field names. Index thresholds
 * split the types: 2 to 7 are the polynomials from average to quintic, and 8 to 10 are the cosine
 * and exponential forms. The name table and the parameter table must stay in the same order,
 * because each lookup uses one index for both.
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;

class LSPlotBestFitType

	{
	/**
	 * Index shared by myBestFitNames and myBestFitParameterArray.
	 */
	private int myBestFitNameNumber;
	private double[] myBestFitParameterGuessValues;
/////////////////////////////////////////////////////////////////////////////////////////
	//if you add a new best fit type, the following must be done by you:
	//myBestFitNames
	//myParams... 
	//myBestFitParameterArray
	//These may also need changes if you add a new fit type:
	//myBestFitIndex...
	//IsBestFitTypeNumberSayGuessParams
	//IsBestFitTypeNumberSayNeedParameters
	private static final String[] myBestFitNames = 
		{
		"None"
		, "Cubic Spline"
		, "Average"
		, "Linear"
		, "Quadratic"
		, "Cubic"
		, "Quartic"
		, "Quintic"
		, "Cosine"
		, "Exp"
		, "Exp*cos"	
		}
		;
	/**
	 * These constants depend on the order of myBestFitNames; for example, "Cosine" sits at
	 * position 8.
	 */
	private static final int
		myBestFitIndexForCubicSpline = 1
		, myBestFitIndexForAverage = 2
		, myBestFitIndexForCosine = 8
		, myBestFitIndexForExponentOnly = 9
		, myBestFitIndexForExpCosine = 10
		;
	private static final String[]
		  myParamsNone = { ""			}
		, myParamsCubicSpline = { ""			}
		, myParamsAverage = { "a"			}
		, myParamsLinear = { "a", "b"		}
		, myParamsQuadratic = { "a", "b", "c"	}
		, myParamsCubic = { "a", "b", "c", "d"	}
		, myParamsQuartic = { "a", "b", "c", "d", "e" }
		, myParamsQuintic = { "a", "b", "c", "d", "e", "f" }
		, myParamsCosine = { "A", "w", "phase", "offset" }
		, myParamsExponential = { "A", "p", "offset" }
		, myParamsExponentCos = { "A", "p", "w", "phase", "offset" }
		;
	//note that parameters may have different numbers
	private static final String[][] myBestFitParameterArray =
		{	  myParamsNone
			, myParamsCubicSpline
			, myParamsAverage
			, myParamsLinear
			, myParamsQuadratic
			, myParamsCubic
			, myParamsQuartic
			, myParamsQuintic
			, myParamsCosine
			, myParamsExponential
			, myParamsExponentCos
		}
		;
/////////////////////////////////////////////////////////////////////
	public LSPlotBestFitType (String inputBestFitName)
		{
		// The name's position in myBestFitNames becomes the type index for all later lookups.
		myBestFitNameNumber = LSString.GetFirstIndexOfStringInStringArray 
		(inputBestFitName, myBestFitNames, true, 0);
		int numberOfLocalParams = GetBestFitNumberOfParameters ();
		myBestFitParameterGuessValues = new double [numberOfLocalParams];
		for (int paramNumber=0; paramNumber<numberOfLocalParams; paramNumber++)
			{
			// Every guess starts at 1 until SetBestFitParameterGuess replaces it.
			double defaultGuess = 1;
			SetBestFitParameterGuess (paramNumber, defaultGuess);
			}
		}
	public String GetBestFitFunction (int setNumber)
		{
		return GetBestFitFunction (myBestFitNameNumber, setNumber);
		}
	public static String GetBestFitFunction (int bestFitTypeNumber, int setNumber)
		{
		String functionString = "";
		String[] paramNameOnly = GetBestFitParameterNamesStatic (bestFitTypeNumber);
		// Polynomials are built term by term; Quadratic with set 2 traces to "a2", then "a2 +
		// b2*x", then "a2 + b2*x + c2*x^2". Types 0 and 1 match no branch and return "".
		if (bestFitTypeNumber>=myBestFitIndexForAverage && bestFitTypeNumber<myBestFitIndexForCosine)
			{
			int numberOfParameters = GetNumberOfBestFitParametersStatic (bestFitTypeNumber);
			for (int paramNumber=0; paramNumber<numberOfParameters; paramNumber++)
				{
				String paramNameAndInteger =
					GetBestFitParameterNameAndIntegerStatic (paramNameOnly [paramNumber], setNumber);
				if (paramNumber == 0) functionString = paramNameAndInteger;
				if (paramNumber > 0)
					functionString = functionString + " + " + paramNameAndInteger+"*x";
				// The power is appended only from the third term on, so the linear term reads
				// "b*x" without "^1".
				if (paramNumber > 1)
					functionString = functionString + "^" + paramNumber;
				}
			}
		else if (bestFitTypeNumber==myBestFitIndexForCosine) //cosine
			{
			String A = GetBestFitParameterNameAndIntegerStatic (paramNameOnly[0], setNumber);
			String w = GetBestFitParameterNameAndIntegerStatic (paramNameOnly [1], setNumber);
			String phase = GetBestFitParameterNameAndIntegerStatic (paramNameOnly [2], setNumber);
			String offset = GetBestFitParameterNameAndIntegerStatic(paramNameOnly [3], setNumber);
			functionString = A+"*cos("+w+"*x + "+phase+")  +  "+offset;
			}
		else if (bestFitTypeNumber==myBestFitIndexForExponentOnly) //Exponent only
			{
			String A = GetBestFitParameterNameAndIntegerStatic (paramNameOnly[0], setNumber);
			String p = GetBestFitParameterNameAndIntegerStatic (paramNameOnly [1], setNumber);
			String offset = GetBestFitParameterNameAndIntegerStatic(paramNameOnly [2], setNumber);
			functionString = A+"*exp("+p+"*x) + "+offset;
			}
		else if (bestFitTypeNumber==myBestFitIndexForExpCosine) //Exponent with Cosine
			{
			String A = GetBestFitParameterNameAndIntegerStatic (paramNameOnly[0], setNumber);
			String p = GetBestFitParameterNameAndIntegerStatic (paramNameOnly [1], setNumber);
			String w = GetBestFitParameterNameAndIntegerStatic (paramNameOnly [2], setNumber);
			String phase = GetBestFitParameterNameAndIntegerStatic (paramNameOnly [3], setNumber);
			String offset = GetBestFitParameterNameAndIntegerStatic(paramNameOnly [4], setNumber);
			functionString = A+"*exp("+p 
			+"*x)*cos("+w+"*x + "+phase+")  +  "+offset;
			}
		return functionString;
		}
	public static int GetBestFitIndexForCosine ()
		{return myBestFitIndexForCosine;}
	public String GetBestFitName ()
		{return GetBestFitName (myBestFitNameNumber);}
	public static String GetBestFitName (int inputBestFitTypeNumber)
		{return myBestFitNames [inputBestFitTypeNumber];}
	public int GetBestFitNumberOfParameters ()
		{return GetNumberOfBestFitParametersStatic (myBestFitNameNumber);}
	public double GetBestFitParameterGuess (int paramNumber)
		{return myBestFitParameterGuessValues [paramNumber];}
	public String GetBestFitParameterNameAndInteger (int paramNumber, int setNumber)
		{
		String paramName = GetBestFitParameterNameOnly (paramNumber);
		return GetBestFitParameterNameAndIntegerStatic (paramName, setNumber);
		}
	private static String GetBestFitParameterNameAndIntegerStatic 
		(String paramName, int setNumber)
		{
		String nameAndInteger = paramName;
		// A negative set number leaves the bare name: ("w", 3) gives "w3", and ("w", -1) gives
		// "w".
		if (setNumber >= 0) nameAndInteger = paramName + LSString.GetStringFromInteger (setNumber);
		return nameAndInteger;
		}
	private String GetBestFitParameterNameOnly (int paramNumber)
		{
		String paramName = "";
		String[] paramNameOnly = GetBestFitParameterNamesStatic (myBestFitNameNumber);
		paramName = paramNameOnly [paramNumber];
		return paramName;
		}
	public static String[] GetBestFitParameterNamesStatic (int bestFitTypeNumber)
		{
		// The shared table row is returned directly, so a caller writing into it changes it for
		// every later lookup.
		String[] paramNameOnlyArray = myBestFitParameterArray [bestFitTypeNumber];
		return paramNameOnlyArray;
		}
	private int GetBestFitTypeNumber ()
		{return myBestFitNameNumber;}
	public static int GetNumberOfBestFitParametersStatic (int bestFitTypeNumber)
		{
		int numberOfBestFitParameters =
			(GetBestFitParameterNamesStatic (bestFitTypeNumber)).length;
		return numberOfBestFitParameters;
		}
	public static int GetNumberOfBestFitTypes ()
		{return myBestFitNames.length;}
	public boolean IsBestFitTypeNumberCubicSpline ()
		{return GetBestFitTypeNumber () == myBestFitIndexForCubicSpline;}
	public static boolean IsBestFitTypeNumberCubicSpline (int bestFitTypeNumber)
		{return bestFitTypeNumber == myBestFitIndexForCubicSpline;}
	public boolean IsBestFitTypeNumberNone ()
		{return GetBestFitTypeNumber () == 0;}
	public static boolean IsBestFitTypeNumberNone (int bestFitTypeNumber)
		{return bestFitTypeNumber == 0;}
	/**
	 * True for Cosine, Exp and Exp*cos, indices 8 to 10.
	 */
	public boolean IsBestFitTypeNumberSayGuessParams ()
		{return GetBestFitTypeNumber () >= myBestFitIndexForCosine;}
	/**
	 * True for every type from Average upward, that is, all but None and Cubic Spline.
	 */
	public boolean IsBestFitTypeNumberSayNeedParameters ()
		{return GetBestFitTypeNumber () >= myBestFitIndexForAverage;}
	public static boolean IsBestFitTypeNumberSayNeedParameters (int inputBestFitTypeNumber)
		{return inputBestFitTypeNumber >= myBestFitIndexForAverage;}
	/**
	 * paramNumber must be below the parameter count that sized the array in the constructor.
	 */
	public void SetBestFitParameterGuess (int paramNumber, double guessValue)
		{myBestFitParameterGuessValues [paramNumber] = guessValue;}
	}
