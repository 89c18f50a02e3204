function y = to_integral(x, fs)
%TO_INTEGRAL Running trapezoidal integral y of signal x sampled at fs Hz (1 when left out),
%   starting at 0.
if nargin < 2
    fs = 1;
end
x = x(:).';
y = cumtrapz(x) / fs;
